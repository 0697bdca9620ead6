// Stand-in for the value type of the SDK's generated providers (relocated by the app's shrinker
// to package "core.result"); the providers only pass it on, so it has no members of its own.
package core.result;

public class ProviderResult {
}
