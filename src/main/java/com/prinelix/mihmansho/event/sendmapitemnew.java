/*
 * Holds one SearchMap Result given to the constructor and returns it from getResult, as a type
 * separate from sendmapitem.
 */
package com.prinelix.mihmansho.event;

import com.prinelix.mihmansho.Model.SearchMap.Result;

public class sendmapitemnew {
    Result result;

    public sendmapitemnew(Result result) {
        this.result = result;
    }

    public Result getResult() {
        return result;
    }
}
