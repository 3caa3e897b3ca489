/*
 * Supplies the InstagramData an implementer holds, through one getter.
 */
package dsgo.pro.player.android.views.playing.players.instagram;

public interface IStateContext {
    InstagramData getData();
}
