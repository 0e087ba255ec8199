/*
 * Dagger factory that builds a fresh ServerUtils on every get() call. It pulls the API interface,
 * context, image storage helper and ObjectMapper from their providers. The providers are checked
 * for null only by assert statements, which act only when assertions are enabled. create() is a
 * static shortcut for the constructor.
 */
package pl.eltanix.medilog.client.utils;

import android.content.Context;

import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.eltanix.medilog.client.api.ApiInterface;

public final class ServerUtils_Factory implements Factory<ServerUtils> {
  private final Provider<ApiInterface> apiProvider;
  private final Provider<Context> contextProvider;
  private final Provider<ImageStorageUtils> imageStorageUtilsProvider;
  private final Provider<ObjectMapper> objectMapperProvider;

  public ServerUtils_Factory(
      Provider<ApiInterface> apiProvider,
      Provider<Context> contextProvider,
      Provider<ImageStorageUtils> imageStorageUtilsProvider,
      Provider<ObjectMapper> objectMapperProvider) {
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert imageStorageUtilsProvider != null;
    this.imageStorageUtilsProvider = imageStorageUtilsProvider;
    assert objectMapperProvider != null;
    this.objectMapperProvider = objectMapperProvider;
  }

  @Override
  public ServerUtils get() {
    // Each call asks every provider for its current value in constructor-argument order. No
    // ServerUtils instance is cached here, so each get() yields a separate object.
    return new ServerUtils(
        apiProvider.get(),
        contextProvider.get(),
        imageStorageUtilsProvider.get(),
        objectMapperProvider.get());
  }

  public static Factory<ServerUtils> create(
      Provider<ApiInterface> apiProvider,
      Provider<Context> contextProvider,
      Provider<ImageStorageUtils> imageStorageUtilsProvider,
      Provider<ObjectMapper> objectMapperProvider) {
    return new ServerUtils_Factory(
        apiProvider, contextProvider, imageStorageUtilsProvider, objectMapperProvider);
  }
}
