// Stand-in for a relocated Firebase result value (not on the build's class path) that a waiting
// task is completed with.
package results;

public class ResultData {
}
