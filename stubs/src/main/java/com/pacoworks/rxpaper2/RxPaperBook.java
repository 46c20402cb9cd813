// Stand-in for RxPaper2 (not served by Maven Central): only the members this app calls.
package com.pacoworks.rxpaper2;

import android.content.Context;

import java.util.List;
import java.util.NoSuchElementException;

import io.paperdb.Book;
import io.paperdb.Paper;
import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

/** Paper books as Rx sources, run on the io scheduler. */
public class RxPaperBook {
    private final Book book;

    private RxPaperBook(String name) {
        book = Paper.book(name);
    }

    public static void init(Context context) {
        Paper.init(context);
    }

    public static RxPaperBook with(String bookName) {
        return new RxPaperBook(bookName);
    }

    public Single<List<String>> keys() {
        return Single.fromCallable(book::getAllKeys).subscribeOn(Schedulers.io());
    }

    /** Every value this app keeps in a book is a count; a missing key fails with NoSuchElementException. */
    public Single<Integer> read(String key) {
        // Only Integer values come back here, unlike RxPaper2, whose read is generic in the value
        // type; a stored value of any other type fails the Single with ClassCastException.
        return Single.fromCallable(() -> {
            Integer value = book.read(key);
            if (value == null) throw new NoSuchElementException(key);
            return value;
        }).subscribeOn(Schedulers.io());
    }

    public <T> Completable write(String key, T value) {
        return Completable.fromAction(() -> book.write(key, value)).subscribeOn(Schedulers.io());
    }

    public Completable delete(String key) {
        return Completable.fromAction(() -> book.delete(key)).subscribeOn(Schedulers.io());
    }
}
