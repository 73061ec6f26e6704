// Stand-in for the Baidu search SDK's WalkingRouteResult (part of the route listener; never asked for).
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

public class WalkingRouteResult extends SearchResult {
}
