package com.ixrotix.testsupport;

import org.robolectric.config.AndroidConfigurer;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.internal.bytecode.Interceptors;
import org.robolectric.internal.bytecode.ShadowProviders;

/**
 * ObjectBox's JNI library can be bound to one class loader only, and Robolectric gives each sandbox (each set of
 * test shadows and modes) a class loader of its own: the second sandbox that opened a store failed with "already
 * loaded in another classloader". So the io.objectbox classes (the app uses none of its io.objectbox.android ones)
 * are loaded once, outside the sandboxes, for all tests of the JVM, as the JDK's are. Robolectric finds this class
 * through META-INF/services/org.robolectric.config.AndroidConfigurer.
 */
public class ObjectBoxConfigurer extends AndroidConfigurer {

  public ObjectBoxConfigurer(ShadowProviders shadowProviders) {
    super(shadowProviders);
  }

  @Override
  public void configure(InstrumentationConfiguration.Builder builder, Interceptors interceptors) {
    super.configure(builder, interceptors);
    builder.doNotAcquirePackage("io.objectbox.");
  }
}
