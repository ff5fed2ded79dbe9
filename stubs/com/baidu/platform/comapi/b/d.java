// Stand-in for the map SDK's search-result source that c reads (the old map SDK is not served):
// the result text of one result type.
package com.baidu.platform.comapi.b;

public interface d {
    String b(int type);
}
