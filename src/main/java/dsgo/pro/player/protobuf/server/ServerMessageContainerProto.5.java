package dsgo.pro.player.protobuf.server;

import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.SingleFieldBuilderV3;
import dsgo.pro.player.protobuf.VolumeMessageProto;

public final class ServerMessageContainerProto {

  /**
   * Immutable container message carrying one or more of the authorization, power state, volume and
   * data update sub-messages.
   */
  public static final class ServerMessageContainer extends GeneratedMessageV3
      implements ServerMessageContainerOrBuilder {
  /**
   * Mutable builder for ServerMessageContainer. Each message field is kept either as a plain
   * reference or, once a nested builder has been requested, in a SingleFieldBuilderV3, never in
   * both.
   */
  public static final class Builder extends
      GeneratedMessageV3.Builder<Builder> implements ServerMessageContainerOrBuilder {

    /**
     * Presence bits for the shown fields: 0x08 authorization, 0x10 power state, 0x20 volume, 0x40
     * data update.
     */
    private int bitField0_;

    private AuthorizationMessageProto.AuthorizationMessage authorizationMessage_;
    private SingleFieldBuilderV3<
        AuthorizationMessageProto.AuthorizationMessage, AuthorizationMessageProto.AuthorizationMessage.Builder, AuthorizationMessageProto.AuthorizationMessageOrBuilder> authorizationMessageBuilder_;

    public Builder mergeAuthorizationMessage(AuthorizationMessageProto.AuthorizationMessage value) {
      if (authorizationMessageBuilder_ == null) {
        // Merges only when a non-default value is already held; otherwise the incoming value
        // replaces it outright. Merging into an empty default would give the same result, so a
        // plain assignment is enough there.
        if (((bitField0_ & 0x00000008) != 0) &&
          authorizationMessage_ != null &&
          authorizationMessage_ != AuthorizationMessageProto.AuthorizationMessage.getDefaultInstance()) {
          getAuthorizationMessageBuilder().mergeFrom(value);
        } else {
          authorizationMessage_ = value;
        }
      } else {
        authorizationMessageBuilder_.mergeFrom(value);
      }
      // The plain field is null whenever the field builder exists, so only the direct-assignment
      // path sets the bit here. The path through getAuthorizationMessageBuilder has already set
      // the bit itself, and the builder-only path leaves the bit as it was.
      if (authorizationMessage_ != null) {
        bitField0_ |= 0x00000008;
        onChanged();
      }
      return this;
    }

    public Builder clearAuthorizationMessage() {
      // Clearing the bit and both references together puts the field back to unset. Later reads
      // then yield the default instance.
      bitField0_ = (bitField0_ & ~0x00000008);
      authorizationMessage_ = null;
      if (authorizationMessageBuilder_ != null) {
        // Disposing detaches the nested builder from this one. Edits made later through a builder
        // handed out earlier then no longer mark this container changed.
        authorizationMessageBuilder_.dispose();
        authorizationMessageBuilder_ = null;
      }
      onChanged();
      return this;
    }

    public AuthorizationMessageProto.AuthorizationMessage.Builder getAuthorizationMessageBuilder() {
      // Asking for the nested builder marks the field present at once, even if the caller never
      // edits it, so hasAuthorizationMessage turns true.
      bitField0_ |= 0x00000008;
      onChanged();
      return getAuthorizationMessageFieldBuilder().getBuilder();
    }

    @Override
    public AuthorizationMessageProto.AuthorizationMessageOrBuilder getAuthorizationMessageOrBuilder() {
      // Reads the live nested builder without building it, so pending edits are visible. Never
      // returns null.
      if (authorizationMessageBuilder_ != null) {
        return authorizationMessageBuilder_.getMessageOrBuilder();
      } else {
        return authorizationMessage_ == null ?
            AuthorizationMessageProto.AuthorizationMessage.getDefaultInstance() : authorizationMessage_;
      }
    }

    private SingleFieldBuilderV3<
        AuthorizationMessageProto.AuthorizationMessage, AuthorizationMessageProto.AuthorizationMessage.Builder, AuthorizationMessageProto.AuthorizationMessageOrBuilder> 
        getAuthorizationMessageFieldBuilder() {
      if (authorizationMessageBuilder_ == null) {
        // Created lazily with the current value, or the default instance if unset. It is given
        // this builder as parent so nested edits notify it.
        authorizationMessageBuilder_ = new SingleFieldBuilderV3<
            AuthorizationMessageProto.AuthorizationMessage, AuthorizationMessageProto.AuthorizationMessage.Builder, AuthorizationMessageProto.AuthorizationMessageOrBuilder>(
                getAuthorizationMessage(),
                getParentForChildren(),
                isClean());
        // From here on the field builder is the only holder of the value. Every reader checks the
        // builder first, so leaving the old reference would give two copies that could drift
        // apart.
        authorizationMessage_ = null;
      }
      return authorizationMessageBuilder_;
    }

    private PowerStateMessageProto.PowerStateMessage powerStateMessage_;
    private SingleFieldBuilderV3<
        PowerStateMessageProto.PowerStateMessage, PowerStateMessageProto.PowerStateMessage.Builder, PowerStateMessageProto.PowerStateMessageOrBuilder> powerStateMessageBuilder_;
    /**
     * @return Whether the powerStateMessage field is set.
     */
    @Override
    public boolean hasPowerStateMessage() {
      // Presence comes from the bit, not a null check, because the plain field is null while a
      // field builder holds the value.
      return ((bitField0_ & 0x00000010) != 0);
    }
    @Override
    public PowerStateMessageProto.PowerStateMessage getPowerStateMessage() {
      if (powerStateMessageBuilder_ == null) {
        // An unset field reads as the shared default instance, never null.
        return powerStateMessage_ == null ? PowerStateMessageProto.PowerStateMessage.getDefaultInstance() : powerStateMessage_;
      } else {
        return powerStateMessageBuilder_.getMessage();
      }
    }
    public Builder setPowerStateMessage(PowerStateMessageProto.PowerStateMessage value) {
      if (powerStateMessageBuilder_ == null) {
        // Null is rejected here before assignment; only the builder path hands the value to
        // setMessage.
        if (value == null) {
          throw new NullPointerException();
        }
        powerStateMessage_ = value;
      } else {
        powerStateMessageBuilder_.setMessage(value);
      }
      bitField0_ |= 0x00000010;
      onChanged();
      return this;
    }
    /**
     * The passed builder is built at once, so later edits to it do not reach this field.
     */
    public Builder setPowerStateMessage(
        PowerStateMessageProto.PowerStateMessage.Builder builderForValue) {
      if (powerStateMessageBuilder_ == null) {
        powerStateMessage_ = builderForValue.build();
      } else {
        powerStateMessageBuilder_.setMessage(builderForValue.build());
      }
      bitField0_ |= 0x00000010;
      onChanged();
      return this;
    }
    public Builder mergePowerStateMessage(PowerStateMessageProto.PowerStateMessage value) {
      if (powerStateMessageBuilder_ == null) {
        // Same rule as mergeAuthorizationMessage, using presence bit 0x10.
        if (((bitField0_ & 0x00000010) != 0) &&
          powerStateMessage_ != null &&
          powerStateMessage_ != PowerStateMessageProto.PowerStateMessage.getDefaultInstance()) {
          getPowerStateMessageBuilder().mergeFrom(value);
        } else {
          powerStateMessage_ = value;
        }
      } else {
        powerStateMessageBuilder_.mergeFrom(value);
      }
      if (powerStateMessage_ != null) {
        bitField0_ |= 0x00000010;
        onChanged();
      }
      return this;
    }
    public Builder clearPowerStateMessage() {
      bitField0_ = (bitField0_ & ~0x00000010);
      powerStateMessage_ = null;
      if (powerStateMessageBuilder_ != null) {
        powerStateMessageBuilder_.dispose();
        powerStateMessageBuilder_ = null;
      }
      onChanged();
      return this;
    }
    public PowerStateMessageProto.PowerStateMessage.Builder getPowerStateMessageBuilder() {
      bitField0_ |= 0x00000010;
      onChanged();
      return getPowerStateMessageFieldBuilder().getBuilder();
    }
    @Override
    public PowerStateMessageProto.PowerStateMessageOrBuilder getPowerStateMessageOrBuilder() {
      if (powerStateMessageBuilder_ != null) {
        return powerStateMessageBuilder_.getMessageOrBuilder();
      } else {
        return powerStateMessage_ == null ?
            PowerStateMessageProto.PowerStateMessage.getDefaultInstance() : powerStateMessage_;
      }
    }
    private SingleFieldBuilderV3<
        PowerStateMessageProto.PowerStateMessage, PowerStateMessageProto.PowerStateMessage.Builder, PowerStateMessageProto.PowerStateMessageOrBuilder> 
        getPowerStateMessageFieldBuilder() {
      if (powerStateMessageBuilder_ == null) {
        // Same hand-over as the authorization field builder; the plain field is nulled so only the
        // field builder holds the value.
        powerStateMessageBuilder_ = new SingleFieldBuilderV3<
            PowerStateMessageProto.PowerStateMessage, PowerStateMessageProto.PowerStateMessage.Builder, PowerStateMessageProto.PowerStateMessageOrBuilder>(
                getPowerStateMessage(),
                getParentForChildren(),
                isClean());
        powerStateMessage_ = null;
      }
      return powerStateMessageBuilder_;
    }

    private VolumeMessageProto.VolumeMessage volumeMessage_;
    private SingleFieldBuilderV3<
        VolumeMessageProto.VolumeMessage, VolumeMessageProto.VolumeMessage.Builder, VolumeMessageProto.VolumeMessageOrBuilder> volumeMessageBuilder_;
    /**
     * @return Whether the volumeMessage field is set.
     */
    @Override
    public boolean hasVolumeMessage() {
      return ((bitField0_ & 0x00000020) != 0);
    }
    @Override
    public VolumeMessageProto.VolumeMessage getVolumeMessage() {
      if (volumeMessageBuilder_ == null) {
        return volumeMessage_ == null ? VolumeMessageProto.VolumeMessage.getDefaultInstance() : volumeMessage_;
      } else {
        return volumeMessageBuilder_.getMessage();
      }
    }
    public Builder setVolumeMessage(VolumeMessageProto.VolumeMessage value) {
      if (volumeMessageBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        volumeMessage_ = value;
      } else {
        volumeMessageBuilder_.setMessage(value);
      }
      bitField0_ |= 0x00000020;
      onChanged();
      return this;
    }
    public Builder setVolumeMessage(
        VolumeMessageProto.VolumeMessage.Builder builderForValue) {
      if (volumeMessageBuilder_ == null) {
        volumeMessage_ = builderForValue.build();
      } else {
        volumeMessageBuilder_.setMessage(builderForValue.build());
      }
      bitField0_ |= 0x00000020;
      onChanged();
      return this;
    }
    public Builder mergeVolumeMessage(VolumeMessageProto.VolumeMessage value) {
      if (volumeMessageBuilder_ == null) {
        // Same rule as mergeAuthorizationMessage, using presence bit 0x20.
        if (((bitField0_ & 0x00000020) != 0) &&
          volumeMessage_ != null &&
          volumeMessage_ != VolumeMessageProto.VolumeMessage.getDefaultInstance()) {
          getVolumeMessageBuilder().mergeFrom(value);
        } else {
          volumeMessage_ = value;
        }
      } else {
        volumeMessageBuilder_.mergeFrom(value);
      }
      if (volumeMessage_ != null) {
        bitField0_ |= 0x00000020;
        onChanged();
      }
      return this;
    }
    public Builder clearVolumeMessage() {
      bitField0_ = (bitField0_ & ~0x00000020);
      volumeMessage_ = null;
      if (volumeMessageBuilder_ != null) {
        volumeMessageBuilder_.dispose();
        volumeMessageBuilder_ = null;
      }
      onChanged();
      return this;
    }
    public VolumeMessageProto.VolumeMessage.Builder getVolumeMessageBuilder() {
      bitField0_ |= 0x00000020;
      onChanged();
      return getVolumeMessageFieldBuilder().getBuilder();
    }
    @Override
    public VolumeMessageProto.VolumeMessageOrBuilder getVolumeMessageOrBuilder() {
      if (volumeMessageBuilder_ != null) {
        return volumeMessageBuilder_.getMessageOrBuilder();
      } else {
        return volumeMessage_ == null ?
            VolumeMessageProto.VolumeMessage.getDefaultInstance() : volumeMessage_;
      }
    }
    private SingleFieldBuilderV3<
        VolumeMessageProto.VolumeMessage, VolumeMessageProto.VolumeMessage.Builder, VolumeMessageProto.VolumeMessageOrBuilder> 
        getVolumeMessageFieldBuilder() {
      if (volumeMessageBuilder_ == null) {
        // Same hand-over as the authorization field builder; the plain field is nulled so only the
        // field builder holds the value.
        volumeMessageBuilder_ = new SingleFieldBuilderV3<
            VolumeMessageProto.VolumeMessage, VolumeMessageProto.VolumeMessage.Builder, VolumeMessageProto.VolumeMessageOrBuilder>(
                getVolumeMessage(),
                getParentForChildren(),
                isClean());
        volumeMessage_ = null;
      }
      return volumeMessageBuilder_;
    }

    private DataUpdateMessageProto.DataUpdateMessage dataUpdateMessage_;
    private SingleFieldBuilderV3<
        DataUpdateMessageProto.DataUpdateMessage, DataUpdateMessageProto.DataUpdateMessage.Builder, DataUpdateMessageProto.DataUpdateMessageOrBuilder> dataUpdateMessageBuilder_;
    /**
     * @return Whether the dataUpdateMessage field is set.
     */
    @Override
    public boolean hasDataUpdateMessage() {
      return ((bitField0_ & 0x00000040) != 0);
    }
    @Override
    public DataUpdateMessageProto.DataUpdateMessage getDataUpdateMessage() {
      if (dataUpdateMessageBuilder_ == null) {
        return dataUpdateMessage_ == null ? DataUpdateMessageProto.DataUpdateMessage.getDefaultInstance() : dataUpdateMessage_;
      } else {
        return dataUpdateMessageBuilder_.getMessage();
      }
    }
    public Builder setDataUpdateMessage(DataUpdateMessageProto.DataUpdateMessage value) {
      if (dataUpdateMessageBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        dataUpdateMessage_ = value;
      } else {
        dataUpdateMessageBuilder_.setMessage(value);
      }
      bitField0_ |= 0x00000040;
      onChanged();
      return this;
    }
    public Builder setDataUpdateMessage(
        DataUpdateMessageProto.DataUpdateMessage.Builder builderForValue) {
      if (dataUpdateMessageBuilder_ == null) {
        dataUpdateMessage_ = builderForValue.build();
      } else {
        dataUpdateMessageBuilder_.setMessage(builderForValue.build());
      }
      bitField0_ |= 0x00000040;
      onChanged();
      return this;
    }
    public Builder mergeDataUpdateMessage(DataUpdateMessageProto.DataUpdateMessage value) {
      if (dataUpdateMessageBuilder_ == null) {
        // Same rule as mergeAuthorizationMessage, using presence bit 0x40.
        if (((bitField0_ & 0x00000040) != 0) &&
          dataUpdateMessage_ != null &&
          dataUpdateMessage_ != DataUpdateMessageProto.DataUpdateMessage.getDefaultInstance()) {
          getDataUpdateMessageBuilder().mergeFrom(value);
        } else {
          dataUpdateMessage_ = value;
        }
      } else {
        dataUpdateMessageBuilder_.mergeFrom(value);
      }
      if (dataUpdateMessage_ != null) {
        bitField0_ |= 0x00000040;
        onChanged();
      }
      return this;
    }
    public Builder clearDataUpdateMessage() {
      bitField0_ = (bitField0_ & ~0x00000040);
      dataUpdateMessage_ = null;
      if (dataUpdateMessageBuilder_ != null) {
        dataUpdateMessageBuilder_.dispose();
        dataUpdateMessageBuilder_ = null;
      }
      onChanged();
      return this;
    }
    public DataUpdateMessageProto.DataUpdateMessage.Builder getDataUpdateMessageBuilder() {
      bitField0_ |= 0x00000040;
      onChanged();
      return getDataUpdateMessageFieldBuilder().getBuilder();
    }

  }

    /**
     * Presence bits of the built message, using the same masks as the builder.
     */
    private int bitField0_;
    private AuthorizationMessageProto.AuthorizationMessage authorizationMessage_;
    private PowerStateMessageProto.PowerStateMessage powerStateMessage_;
    private VolumeMessageProto.VolumeMessage volumeMessage_;
    private DataUpdateMessageProto.DataUpdateMessage dataUpdateMessage_;

  }

}
