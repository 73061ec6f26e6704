// Stand-in for the Baidu search SDK's PoiDetailResult (the code receives it and reads nothing).
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiDetailResult extends SearchResult {
}
