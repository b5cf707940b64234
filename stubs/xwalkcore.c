/* Stand-in for libxwalkcore.so, the Crosswalk renderer's native core, which is not rebuilt: an empty library. */
