// Stand-in for Realm (io.realm): the list type of model fields, a plain list of objects.
package io.realm;

import java.util.ArrayList;

public class RealmList<E extends RealmModel> extends ArrayList<E> implements OrderedRealmCollection<E> {

    public E first() {
        return get(0);
    }

    public E last() {
        return get(size() - 1);
    }
}
