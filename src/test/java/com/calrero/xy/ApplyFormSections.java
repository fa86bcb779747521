package com.calrero.xy;

import static com.calrero.xy.AppTestSupport.next;
import static com.calrero.xy.AppTestSupport.text;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/** The section rows of the application form's entry screen (Apply4NetActivity), as its tests use them. */
final class ApplyFormSections {

	private ApplyFormSections() {
	}

	static ViewGroup sections(Activity form) {
		return (ViewGroup) form.findViewById(R.id.apply_sections);
	}

	static View section(Activity form, String name) {
		for (int i = 0; i < sections(form).getChildCount(); i++) {
			View row = sections(form).getChildAt(i);
			if (text(row, R.id.section_name).replace("*", "").equals(name)) {
				return row;
			}
		}
		throw new AssertionError("no section " + name);
	}

	static String state(Activity form, String name) {
		return text(section(form, name), R.id.section_state);
	}

	/** Taps a section and builds the screen it opened with the intent it was given. */
	static <T extends Activity> T openSection(Activity form, String name, Class<T> screen) {
		section(form, name).performClick();
		return next(screen);
	}
}
