/*
 * Returns the given Application's Resources when invoked. GameViewModel wraps it in a Kotlin lazy,
 * so the lookup runs on the first getResources call and is then cached.
 */
package app.ui;

import android.app.Application;
import android.content.res.Resources;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ResourcesSupplier extends Lambda<Resources> implements Function0<Resources> {
        public final Application application;

        public ResourcesSupplier(Application application) {
            super(0);
            this.application = application;
        }

        @Override
        public final Resources invoke() {
            return application.getResources();
        }
    }
