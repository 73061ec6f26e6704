// Stand-in for the Baidu search SDK's TransitRouteResult (part of the route listener; never asked for).
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

public class TransitRouteResult extends SearchResult {
}
