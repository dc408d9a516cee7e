/*
 * Carries one SearchMap Result, set in the constructor and read back through getResult.
 */
package com.prinelix.mihmansho.event;

import com.prinelix.mihmansho.Model.SearchMap.Result;

public class sendmapitem {
    Result result;

    public sendmapitem(Result result) {
        this.result = result;
    }

    public Result getResult() {
        return result;
    }
}
