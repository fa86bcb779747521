// Stand-in for the Baidu Map SDK's SuggestionSearch: the app only declares a field of this type.
package com.baidu.mapapi.search.sug;

public class SuggestionSearch {
}
