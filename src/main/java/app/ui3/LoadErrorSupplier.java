package app.ui3;

import imageloading.RemoteImagePainter;

import kotlin.jvm.functions.Function0;

/**
 * The message is built only when invoke runs.
 */
public final class LoadErrorSupplier implements Function0 {

	public final RemoteImagePainter.State.Failure holder;
	public final Object name;

	public LoadErrorSupplier(Object name, RemoteImagePainter.State.Failure holder) {
		this.name = name;
		this.holder = holder;
	}

	public Object invoke() {
		// A null exception message prints as the text null.
		String message = holder.state.throwable.getMessage();
		return "OpcItem: Cannot load " + name + " (" + message + ")";
	}
}
