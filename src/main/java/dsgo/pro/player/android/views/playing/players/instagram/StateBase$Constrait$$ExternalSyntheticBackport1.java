/*
 * Declares an empty final class with no members in this package.
 */
package dsgo.pro.player.android.views.playing.players.instagram;

public final class StateBase$Constrait$$ExternalSyntheticBackport1 {
}
