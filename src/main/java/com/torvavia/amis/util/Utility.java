/*
 * Reflection helpers that build an identity tag for the implementation object behind a Resources
 * instance.
 */
package com.torvavia.amis.util;

import android.content.res.Resources;

import java.lang.reflect.Field;

public class Utility {
    public static String hexString(Resources resources) {
        // When the private mResourcesImpl field cannot be read, or holds null, the Resources
        // object itself is hashed instead.
        Object impl = getPrivateField("android.content.res.Resources", "mResourcesImpl", resources);
        if (impl == null) {
            impl = resources;
        }
        // For example, a hashCode of 255 yields "@ff".
        return "@" + Integer.toHexString(impl.hashCode());
    }

    public static Object getPrivateField(String className, String fieldName, Object instance) {
        Object resource;
        try {
            Field resourcesImpl = Class.forName(className).getDeclaredField(fieldName);
            resourcesImpl.setAccessible(true);
            resource = resourcesImpl.get(instance);
        } catch (Throwable th) {
            th.printStackTrace();
            resource = null;
        }
        return resource;
    }
}
