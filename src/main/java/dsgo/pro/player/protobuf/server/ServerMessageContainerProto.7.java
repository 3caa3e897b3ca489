package dsgo.pro.player.protobuf.server;

import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.SingleFieldBuilderV3;

import dsgo.pro.player.protobuf.InfoWindowStateMessageProto;

public final class ServerMessageContainerProto {
  /**
   * This is an immutable container whose submessage fields are each tracked by a presence bit in
   * bitField0_.
   */
  public static final class ServerMessageContainer extends GeneratedMessageV3
      implements ServerMessageContainerOrBuilder {

    private int bitField0_;
    private InfoWindowStateMessageProto.InfoWindowStateMessage infoWindowStateMessage_;
    private OrientationMessageProto.OrientationMessage orientationMessage_;
    private RebootMessageProto.RebootMessage rebootMessage_;
    private ScreenshotRequestMessageProto.ScreenshotRequestMessage screenshotRequestMessage_;

    /**
     * Each submessage field is held either as a plain message or through a lazily created nested
     * builder, never both.
     */
    public static final class Builder
        extends GeneratedMessageV3.Builder<Builder>
        implements ServerMessageContainerOrBuilder {

      /**
       * The builder keeps its own presence bits, separate from the message's bitField0_.
       */
      private int bitField0_;

      private SingleFieldBuilderV3<
              InfoWindowStateMessageProto.InfoWindowStateMessage,
              InfoWindowStateMessageProto.InfoWindowStateMessage.Builder,
              InfoWindowStateMessageProto.InfoWindowStateMessageOrBuilder>
          infoWindowStateMessageBuilder_;
      private InfoWindowStateMessageProto.InfoWindowStateMessage infoWindowStateMessage_;

      @java.lang.Override
      public InfoWindowStateMessageProto.InfoWindowStateMessageOrBuilder
          getInfoWindowStateMessageOrBuilder() {
        if (infoWindowStateMessageBuilder_ != null) {
          return infoWindowStateMessageBuilder_.getMessageOrBuilder();
        } else {
          return infoWindowStateMessage_ == null
              ? InfoWindowStateMessageProto.InfoWindowStateMessage.getDefaultInstance()
              : infoWindowStateMessage_;
        }
      }

      // Lazily creates the nested field builder, handing the current value over to it.
      private SingleFieldBuilderV3<
              InfoWindowStateMessageProto.InfoWindowStateMessage,
              InfoWindowStateMessageProto.InfoWindowStateMessage.Builder,
              InfoWindowStateMessageProto.InfoWindowStateMessageOrBuilder>
          getInfoWindowStateMessageFieldBuilder() {
        if (infoWindowStateMessageBuilder_ == null) {
          infoWindowStateMessageBuilder_ =
              new SingleFieldBuilderV3<
                  InfoWindowStateMessageProto.InfoWindowStateMessage,
                  InfoWindowStateMessageProto.InfoWindowStateMessage.Builder,
                  InfoWindowStateMessageProto.InfoWindowStateMessageOrBuilder>(
                  getInfoWindowStateMessage(), getParentForChildren(), isClean());
          // Only one of infoWindowStateMessage_ and the nested builder may hold the value. Leaving
          // the old reference would let the getters' null checks pick a stale copy.
          infoWindowStateMessage_ = null;
        }
        return infoWindowStateMessageBuilder_;
      }

      private ScreenshotRequestMessageProto.ScreenshotRequestMessage screenshotRequestMessage_;
      private SingleFieldBuilderV3<
              ScreenshotRequestMessageProto.ScreenshotRequestMessage,
              ScreenshotRequestMessageProto.ScreenshotRequestMessage.Builder,
              ScreenshotRequestMessageProto.ScreenshotRequestMessageOrBuilder>
          screenshotRequestMessageBuilder_;

      @java.lang.Override
      public boolean hasScreenshotRequestMessage() {
        // Each submessage field owns one bit of bitField0_. This field uses 0x400 (bit 10), reboot
        // uses 0x800, orientation uses 0x1000, and hardware statistics request uses 0x2000.
        // Reusing a bit would tie two fields' presence together.
        return ((bitField0_ & 0x00000400) != 0);
      }

      @java.lang.Override
      public ScreenshotRequestMessageProto.ScreenshotRequestMessage
          getScreenshotRequestMessage() {
        // An unset field reads as the default instance rather than null, so callers must use
        // hasScreenshotRequestMessage to tell unset from empty.
        if (screenshotRequestMessageBuilder_ == null) {
          return screenshotRequestMessage_ == null
              ? ScreenshotRequestMessageProto.ScreenshotRequestMessage.getDefaultInstance()
              : screenshotRequestMessage_;
        } else {
          return screenshotRequestMessageBuilder_.getMessage();
        }
      }

      public Builder setScreenshotRequestMessage(
          ScreenshotRequestMessageProto.ScreenshotRequestMessage value) {
        if (screenshotRequestMessageBuilder_ == null) {
          // The null check guards only the plain-field path. The nested-builder path hands value
          // to setMessage.
          if (value == null) {
            throw new NullPointerException();
          }
          screenshotRequestMessage_ = value;
        } else {
          screenshotRequestMessageBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00000400;
        onChanged();
        return this;
      }

      public Builder setScreenshotRequestMessage(
          ScreenshotRequestMessageProto.ScreenshotRequestMessage.Builder builderForValue) {
        if (screenshotRequestMessageBuilder_ == null) {
          // The builder is built once here. Later changes to builderForValue do not reach this
          // field. A null builderForValue throws from the build call.
          screenshotRequestMessage_ = builderForValue.build();
        } else {
          screenshotRequestMessageBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00000400;
        onChanged();
        return this;
      }

      // Merges into an existing non-default value, otherwise replaces it.
      public Builder mergeScreenshotRequestMessage(
          ScreenshotRequestMessageProto.ScreenshotRequestMessage value) {
        if (screenshotRequestMessageBuilder_ == null) {
          // The current value is merged into only when it is present and not the shared default
          // instance, which is compared by identity. Otherwise value replaces it outright, because
          // merging into an empty default gives the same result.
          if (((bitField0_ & 0x00000400) != 0)
              && screenshotRequestMessage_ != null
              && screenshotRequestMessage_
                  != ScreenshotRequestMessageProto.ScreenshotRequestMessage.getDefaultInstance()) {
            // This switches the field to a nested builder for good. From here on the value lives
            // in screenshotRequestMessageBuilder_ and screenshotRequestMessage_ is null.
            getScreenshotRequestMessageBuilder().mergeFrom(value);
          } else {
            screenshotRequestMessage_ = value;
          }
        } else {
          screenshotRequestMessageBuilder_.mergeFrom(value);
        }
        // The plain field is null whenever the nested builder holds the value, so the bit and
        // change notice are skipped on that path. The bit is already set in that case, because
        // getScreenshotRequestMessageBuilder sets it before handing out the builder. If value is
        // null and nothing was set, the field stays unset.
        if (screenshotRequestMessage_ != null) {
          bitField0_ |= 0x00000400;
          onChanged();
        }
        return this;
      }

      public Builder clearScreenshotRequestMessage() {
        // The has-bit, the plain value and any nested builder are all reset, so a later getter
        // returns the default instance.
        bitField0_ = (bitField0_ & ~0x00000400);
        screenshotRequestMessage_ = null;
        if (screenshotRequestMessageBuilder_ != null) {
          // Disposing detaches the nested builder from this parent, so later edits through an old
          // reference no longer mark this builder as changed.
          screenshotRequestMessageBuilder_.dispose();
          screenshotRequestMessageBuilder_ = null;
        }
        onChanged();
        return this;
      }

      public ScreenshotRequestMessageProto.ScreenshotRequestMessage.Builder
          getScreenshotRequestMessageBuilder() {
        // The has-bit is set before the builder is returned, so an unmodified nested builder still
        // makes the field count as present.
        bitField0_ |= 0x00000400;
        onChanged();
        return getScreenshotRequestMessageFieldBuilder().getBuilder();
      }

      @java.lang.Override
      public ScreenshotRequestMessageProto.ScreenshotRequestMessageOrBuilder
          getScreenshotRequestMessageOrBuilder() {
        // With a nested builder this returns its live view, which reflects later edits. Without
        // one it returns the stored message or the default instance, never null.
        if (screenshotRequestMessageBuilder_ != null) {
          return screenshotRequestMessageBuilder_.getMessageOrBuilder();
        } else {
          return screenshotRequestMessage_ == null
              ? ScreenshotRequestMessageProto.ScreenshotRequestMessage.getDefaultInstance()
              : screenshotRequestMessage_;
        }
      }

      private SingleFieldBuilderV3<
              ScreenshotRequestMessageProto.ScreenshotRequestMessage,
              ScreenshotRequestMessageProto.ScreenshotRequestMessage.Builder,
              ScreenshotRequestMessageProto.ScreenshotRequestMessageOrBuilder>
          getScreenshotRequestMessageFieldBuilder() {
        if (screenshotRequestMessageBuilder_ == null) {
          screenshotRequestMessageBuilder_ =
              new SingleFieldBuilderV3<
                  ScreenshotRequestMessageProto.ScreenshotRequestMessage,
                  ScreenshotRequestMessageProto.ScreenshotRequestMessage.Builder,
                  ScreenshotRequestMessageProto.ScreenshotRequestMessageOrBuilder>(
                  getScreenshotRequestMessage(), getParentForChildren(), isClean());
          // Only one of screenshotRequestMessage_ and the nested builder may hold the value.
          // Leaving the old reference would let the getters' null checks pick a stale copy.
          screenshotRequestMessage_ = null;
        }
        return screenshotRequestMessageBuilder_;
      }

      private RebootMessageProto.RebootMessage rebootMessage_;
      private SingleFieldBuilderV3<
              RebootMessageProto.RebootMessage,
              RebootMessageProto.RebootMessage.Builder,
              RebootMessageProto.RebootMessageOrBuilder>
          rebootMessageBuilder_;

      @java.lang.Override
      public boolean hasRebootMessage() {
        return ((bitField0_ & 0x00000800) != 0);
      }

      @java.lang.Override
      public RebootMessageProto.RebootMessage getRebootMessage() {
        if (rebootMessageBuilder_ == null) {
          return rebootMessage_ == null
              ? RebootMessageProto.RebootMessage.getDefaultInstance()
              : rebootMessage_;
        } else {
          return rebootMessageBuilder_.getMessage();
        }
      }

      public Builder setRebootMessage(RebootMessageProto.RebootMessage value) {
        if (rebootMessageBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          rebootMessage_ = value;
        } else {
          rebootMessageBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00000800;
        onChanged();
        return this;
      }

      public Builder setRebootMessage(
          RebootMessageProto.RebootMessage.Builder builderForValue) {
        if (rebootMessageBuilder_ == null) {
          rebootMessage_ = builderForValue.build();
        } else {
          rebootMessageBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00000800;
        onChanged();
        return this;
      }

      public Builder mergeRebootMessage(RebootMessageProto.RebootMessage value) {
        if (rebootMessageBuilder_ == null) {
          // The same rule as the screenshot merge applies: merge into a real value, otherwise
          // replace it.
          if (((bitField0_ & 0x00000800) != 0)
              && rebootMessage_ != null
              && rebootMessage_
                  != RebootMessageProto.RebootMessage.getDefaultInstance()) {
            getRebootMessageBuilder().mergeFrom(value);
          } else {
            rebootMessage_ = value;
          }
        } else {
          rebootMessageBuilder_.mergeFrom(value);
        }
        // The field is null on the nested-builder path, where the bit was already set by
        // getRebootMessageBuilder.
        if (rebootMessage_ != null) {
          bitField0_ |= 0x00000800;
          onChanged();
        }
        return this;
      }

      public Builder clearRebootMessage() {
        bitField0_ = (bitField0_ & ~0x00000800);
        rebootMessage_ = null;
        if (rebootMessageBuilder_ != null) {
          rebootMessageBuilder_.dispose();
          rebootMessageBuilder_ = null;
        }
        onChanged();
        return this;
      }

      public RebootMessageProto.RebootMessage.Builder getRebootMessageBuilder() {
        // Asking for the builder alone marks the field present.
        bitField0_ |= 0x00000800;
        onChanged();
        return getRebootMessageFieldBuilder().getBuilder();
      }

      @java.lang.Override
      public RebootMessageProto.RebootMessageOrBuilder getRebootMessageOrBuilder() {
        if (rebootMessageBuilder_ != null) {
          return rebootMessageBuilder_.getMessageOrBuilder();
        } else {
          return rebootMessage_ == null
              ? RebootMessageProto.RebootMessage.getDefaultInstance()
              : rebootMessage_;
        }
      }

      private SingleFieldBuilderV3<
              RebootMessageProto.RebootMessage,
              RebootMessageProto.RebootMessage.Builder,
              RebootMessageProto.RebootMessageOrBuilder>
          getRebootMessageFieldBuilder() {
        if (rebootMessageBuilder_ == null) {
          rebootMessageBuilder_ =
              new SingleFieldBuilderV3<
                  RebootMessageProto.RebootMessage,
                  RebootMessageProto.RebootMessage.Builder,
                  RebootMessageProto.RebootMessageOrBuilder>(
                  getRebootMessage(), getParentForChildren(), isClean());
          // The value now lives only in the nested builder.
          rebootMessage_ = null;
        }
        return rebootMessageBuilder_;
      }

      private OrientationMessageProto.OrientationMessage orientationMessage_;
      private SingleFieldBuilderV3<
              OrientationMessageProto.OrientationMessage,
              OrientationMessageProto.OrientationMessage.Builder,
              OrientationMessageProto.OrientationMessageOrBuilder>
          orientationMessageBuilder_;

      @java.lang.Override
      public boolean hasOrientationMessage() {
        return ((bitField0_ & 0x00001000) != 0);
      }

      @java.lang.Override
      public OrientationMessageProto.OrientationMessage getOrientationMessage() {
        if (orientationMessageBuilder_ == null) {
          return orientationMessage_ == null
              ? OrientationMessageProto.OrientationMessage.getDefaultInstance()
              : orientationMessage_;
        } else {
          return orientationMessageBuilder_.getMessage();
        }
      }

      public Builder setOrientationMessage(
          OrientationMessageProto.OrientationMessage value) {
        if (orientationMessageBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          orientationMessage_ = value;
        } else {
          orientationMessageBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00001000;
        onChanged();
        return this;
      }

      public Builder setOrientationMessage(
          OrientationMessageProto.OrientationMessage.Builder builderForValue) {
        if (orientationMessageBuilder_ == null) {
          orientationMessage_ = builderForValue.build();
        } else {
          orientationMessageBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00001000;
        onChanged();
        return this;
      }

      public Builder mergeOrientationMessage(
          OrientationMessageProto.OrientationMessage value) {
        if (orientationMessageBuilder_ == null) {
          // The same rule as the screenshot merge applies: merge into a real value, otherwise
          // replace it.
          if (((bitField0_ & 0x00001000) != 0)
              && orientationMessage_ != null
              && orientationMessage_
                  != OrientationMessageProto.OrientationMessage.getDefaultInstance()) {
            getOrientationMessageBuilder().mergeFrom(value);
          } else {
            orientationMessage_ = value;
          }
        } else {
          orientationMessageBuilder_.mergeFrom(value);
        }
        // The field is null on the nested-builder path, where the bit was already set by
        // getOrientationMessageBuilder.
        if (orientationMessage_ != null) {
          bitField0_ |= 0x00001000;
          onChanged();
        }
        return this;
      }

      public Builder clearOrientationMessage() {
        bitField0_ = (bitField0_ & ~0x00001000);
        orientationMessage_ = null;
        if (orientationMessageBuilder_ != null) {
          orientationMessageBuilder_.dispose();
          orientationMessageBuilder_ = null;
        }
        onChanged();
        return this;
      }

      public OrientationMessageProto.OrientationMessage.Builder getOrientationMessageBuilder() {
        // Asking for the builder alone marks the field present.
        bitField0_ |= 0x00001000;
        onChanged();
        return getOrientationMessageFieldBuilder().getBuilder();
      }

      @java.lang.Override
      public OrientationMessageProto.OrientationMessageOrBuilder getOrientationMessageOrBuilder() {
        if (orientationMessageBuilder_ != null) {
          return orientationMessageBuilder_.getMessageOrBuilder();
        } else {
          return orientationMessage_ == null
              ? OrientationMessageProto.OrientationMessage.getDefaultInstance()
              : orientationMessage_;
        }
      }

      private SingleFieldBuilderV3<
              OrientationMessageProto.OrientationMessage,
              OrientationMessageProto.OrientationMessage.Builder,
              OrientationMessageProto.OrientationMessageOrBuilder>
          getOrientationMessageFieldBuilder() {
        if (orientationMessageBuilder_ == null) {
          orientationMessageBuilder_ =
              new SingleFieldBuilderV3<
                  OrientationMessageProto.OrientationMessage,
                  OrientationMessageProto.OrientationMessage.Builder,
                  OrientationMessageProto.OrientationMessageOrBuilder>(
                  getOrientationMessage(), getParentForChildren(), isClean());
          // The value now lives only in the nested builder.
          orientationMessage_ = null;
        }
        return orientationMessageBuilder_;
      }

      @java.lang.Override
      public boolean hasHardwareStatisticsRequestMessage() {
        return ((bitField0_ & 0x00002000) != 0);
      }
    }
  }
}
