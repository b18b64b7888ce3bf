/*
 * Empty abstract base class whose only trait is being Serializable.
 */
package util.functional;

import java.io.Serializable;

public abstract class SerializableBase implements Serializable {}
