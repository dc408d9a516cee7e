package com.prinelix.mihmansho.event;

import com.prinelix.mihmansho.Model.Travelogue;
import com.prinelix.mihmansho.Model.UserInfo;

/**
 * Pairs a Travelogue with a UserInfo; getcheck returns the Travelogue and getuserinfo the
 * UserInfo, both as passed in.
 */
public class checktravel {
    private Travelogue travelogue;
    UserInfo userinfo;
    public checktravel(Travelogue travelogue, UserInfo userInfo) {
        this.travelogue = travelogue;
        this.userinfo = userInfo;
    }

    public Travelogue getcheck(){ return travelogue;}
    public UserInfo getuserinfo(){ return userinfo;}
}
