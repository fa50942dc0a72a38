package hr.fer.zemris.fsit.frames;

//Sucelje open/closeable drwframeva
public interface Frame3Int {
	/**
	 * Called by the owner to stop the animation thread and dispose of the window.
	 */
	public abstract void doClosingWork();
}
