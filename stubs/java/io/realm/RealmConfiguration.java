// Stand-in for Realm (io.realm): names the in-memory store; the other settings have nothing to do here.
package io.realm;

import io.realm.rx.RealmObservableFactory;

public class RealmConfiguration {
    final String name;

    private RealmConfiguration(String name) {
        this.name = name;
    }

    public static class Builder {
        private String name = Realm.DEFAULT_NAME;

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public Builder rxFactory(RealmObservableFactory factory) {
            return this;
        }

        public Builder deleteRealmIfMigrationNeeded() {
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(name);
        }
    }
}
