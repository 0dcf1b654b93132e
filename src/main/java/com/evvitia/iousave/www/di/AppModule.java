package com.evvitia.iousave.www.di;

import android.app.Application;
import android.arch.persistence.room.Room;

import com.evvitia.iousave.www.repository.data.local.AppDatabase;
import com.evvitia.iousave.www.repository.data.local.UserDao;
import com.evvitia.iousave.www.repository.data.remote.IouApi;
import com.google.gson.GsonBuilder;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app-wide database, its user DAO and the web service.
 */
@Module
public class AppModule {
    /**
     * The server every request goes to, ending in "/". The system property iousave.baseUrl
     * replaces the default host, e.g. with a local server.
     */
    public static String baseUrl() {
        return System.getProperty("iousave.baseUrl", "https://api.creditapp.example/");
    }

    @Singleton
    @Provides
    public AppDatabase provideAppDatabase(Application application) {
        return Room.databaseBuilder(application, AppDatabase.class, "IOUSave.db").build();
    }

    @Singleton
    @Provides
    public UserDao provideAppDao(AppDatabase db) {
        return db.getUserDao();
    }

    /**
     * Every call returns a Flowable of the whole Response, so non-2xx answers arrive as values; dates
     * in bodies use the server's UTC form.
     */
    @Singleton
    @Provides
    public IouApi provideApiService() {
        return new Retrofit.Builder()
                .baseUrl(baseUrl())
                .client(new OkHttpClient())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(
                        new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").create()))
                .build()
                .create(IouApi.class);
    }
}
