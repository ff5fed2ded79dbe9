// Stand-in for the map SDK's MKSuggestionResult (the old map SDK is not served); the stand-in never delivers one.
package com.baidu.mapapi.search;

public class MKSuggestionResult {
}
