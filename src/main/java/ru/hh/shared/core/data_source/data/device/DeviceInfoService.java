package ru.hh.shared.core.data_source.data.device;

import io.reactivex.Observable;

/**
 * What the app knows of the device it runs on: its ids and its input setup. Kotlin callers read the
 * ids both as getters and as properties, hence a Java interface.
 */
public interface DeviceInfoService {

    /** The device's id: Android's ANDROID_ID, or the install's id where the system gives none. */
    String getDeviceId();

    /** The id the analytics profile of this device is kept under: the device's id. */
    String getUserProfileId();

    /** The device's input setup, read anew on each call. */
    DeviceInfo getDeviceInfo();

    /** The install's own id, made on first use and kept until the app's data is cleared. */
    String getUuid();

    Observable<String> observeUuid();
}
