// Stand-in for the OkGo HTTP library: cache modes. The app only asks for NO_CACHE, and every request goes to the network.
package com.lzy.okgo.cache;

public enum CacheMode {
    NO_CACHE
}
