// Stand-in for Glide's RequestManagerTreeNode (relocated by the app's shrinker to package
// "manager"): the request managers of nested fragments, paused and resumed together. The stand-in
// loader finishes each request at once, so nothing is paused.
package manager;

public interface RequestManagerTreeNode {
}
