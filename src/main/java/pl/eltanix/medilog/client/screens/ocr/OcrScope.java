package pl.eltanix.medilog.client.screens.ocr;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * Scope of one OcrComponent, built each time OcrController creates its view.
 */
@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface OcrScope {
}
