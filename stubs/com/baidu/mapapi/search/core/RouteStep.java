// Stand-in for the Baidu search SDK's RouteStep: the base of a route's legs.
package com.baidu.mapapi.search.core;

public class RouteStep {
}
