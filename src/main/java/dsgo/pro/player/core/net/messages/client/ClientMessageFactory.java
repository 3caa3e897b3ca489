/*
 * Declares an empty class with no fields, methods or constructors of its own.
 */
package dsgo.pro.player.core.net.messages.client;

public class ClientMessageFactory
{
}
