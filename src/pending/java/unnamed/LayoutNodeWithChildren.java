/*
 * Scene node holding child nodes in an array whose first childCount slots are in use;
 * addChildrenToGroup registers each child in the traversal state, skipping ones already present,
 * then collects every child's dependents for the given orientation into the list.
 */
package unnamed;

import java.util.ArrayList;

public abstract class LayoutNodeWithChildren extends SceneNode
{
    public SceneNode children[];
    public int childCount;
    
    public LayoutNodeWithChildren() {
        // Initial capacity four; childCount, not the array length, bounds both loops below.
        this.children = new SceneNode[4];
        this.childCount = 0;
    }
    
    public void onReset() {
    }
    
    public final void addChildrenToGroup(final int orientation, final TraversalState traversalState, final ArrayList list) {
        for (int i = 0; i < this.childCount; ++i) {
            final SceneNode sceneNode = this.children[i];
            if (!traversalState.nodes.contains(sceneNode)) {
                traversalState.nodes.add(sceneNode);
            }
        }
        // This second pass starts only after every child has been registered above.
        for (int j = 0; j < this.childCount; ++j) {
            ColumnProjections.collectDependents(this.children[j], orientation, list, traversalState);
        }
    }
}
