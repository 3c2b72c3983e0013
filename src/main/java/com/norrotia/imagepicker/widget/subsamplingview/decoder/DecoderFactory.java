/*
 * Generic factory returning a new non-null T; the declared exceptions are reflection failures an
 * implementation may raise.
 */
package com.norrotia.imagepicker.widget.subsamplingview.decoder;

import android.support.annotation.NonNull;

import java.lang.reflect.InvocationTargetException;

public interface DecoderFactory<T> {
    @NonNull
    T make() throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException;
}
