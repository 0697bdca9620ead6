// Stand-in for the Adjust SDK's activity package (relocated by the app's shrinker under this
// shrunk name): one request to Adjust's servers, its path and its parameters.
package com.adjust.sdk;

import java.util.HashMap;
import java.util.Map;

public class iII1lliI1LL1_2 {
    public final String path;
    public final Map<String, String> parameters = new HashMap<>();

    public iII1lliI1LL1_2(String path) {
        this.path = path;
    }
}
