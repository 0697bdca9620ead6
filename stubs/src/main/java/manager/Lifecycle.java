// Stand-in for Glide's Lifecycle (relocated by the app's shrinker to package "manager"): the
// lifecycle a request manager pauses and resumes its requests with. The stand-in loader finishes
// each request at once, so nothing is paused.
package manager;

public interface Lifecycle {
}
