package app.ui3;

import coil.compose.AsyncImagePainter;

import kotlin.jvm.functions.Function0;

/**
 * The message is built only when invoke runs.
 */
public final class LoadErrorSupplier implements Function0 {

	public final AsyncImagePainter.State.Error holder;
	public final Object name;

	public LoadErrorSupplier(Object name, AsyncImagePainter.State.Error holder) {
		this.name = name;
		this.holder = holder;
	}

	public Object invoke() {
		// A null exception message prints as the text null.
		String message = holder.getResult().getThrowable().getMessage();
		return "OpcItem: Cannot load " + name + " (" + message + ")";
	}
}
