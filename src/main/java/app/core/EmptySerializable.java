/*
 * Declares a serializable type that carries no fields or behaviour.
 */
package app.core;

import java.io.Serializable;

public final class EmptySerializable implements Serializable
{

}
