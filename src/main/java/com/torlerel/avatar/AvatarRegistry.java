/*
 * Holds one shared registry whose avatarUris list is created, empty, on the first getInstance
 * call.
 */
package com.torlerel.avatar;

import java.util.ArrayList;

public class AvatarRegistry {
    public static ArrayList avatarUris;
    static AvatarRegistry instance = null;
    public static AvatarRegistry getInstance() {
        if(instance == null) {
            instance = new AvatarRegistry();
            avatarUris = new ArrayList();
        }
        return instance;
    }
}
