/*
 * Defines the callback through which one node is told that another node was updated.
 */
package app.ui;

/** Something told when a node it depends on in the layout graph is updated. */
public interface Dependency {
    void update(Dependency node);
}
