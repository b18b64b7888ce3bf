/*
 * Empty abstract class that declares no fields, methods or constructors.
 */
package util.functional;

public abstract class AbstractBase {}
