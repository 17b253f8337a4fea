/*
 * A marker interface: a plain Set with no members added.
 */
package app.collections

interface ExtendedSet<E> : Set<E>
