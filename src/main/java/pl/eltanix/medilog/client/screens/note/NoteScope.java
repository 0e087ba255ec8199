package pl.eltanix.medilog.client.screens.note;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * Scope of one NoteComponent, built each time NoteController creates its view.
 */
@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface NoteScope {
}
