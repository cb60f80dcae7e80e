/*
 * Every GlideBuilder option, component registration and manifest-parsing answer comes from the one
 * TinglesGlideModule held in a field, which is created with this object. No module class is
 * excluded, and request managers are made through a constructor reference to
 * TinglesRequestManager.
 */
package com.bumptech.glide;

import android.content.Context;

import com.bumptech.glide.manager.RequestManagerRetriever;
import com.quasabex.tingles.common.glide.TinglesGlideModule;
import com.quasabex.tingles.common.glide.TinglesRequestManager;

import java.util.Collections;
import java.util.Set;

/**
 * Glide loads this class by name at start-up: it forwards to TinglesGlideModule and makes every
 * request manager a TinglesRequestManager, which GlideHelper's casts rely on.
 */
@SuppressWarnings("unused")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    private final TinglesGlideModule appGlideModule = new TinglesGlideModule();

    public GeneratedAppGlideModuleImpl(Context context) {
    }

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        appGlideModule.applyOptions(context, builder);
    }

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        appGlideModule.registerComponents(context, glide, registry);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        return appGlideModule.isManifestParsingEnabled();
    }

    @Override
    Set<Class<?>> getExcludedModuleClasses() {
        // An empty set leaves every manifest-declared module in place; whether manifests are read
        // at all is the app module's answer above.
        return Collections.emptySet();
    }

    @Override
    RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
        return TinglesRequestManager::new;
    }
}
