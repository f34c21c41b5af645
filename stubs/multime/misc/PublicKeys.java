// Stand-in for the MultiME merging tool's runtime: the key entry points that MultiME forwards to.
package multime.misc;

public interface PublicKeys {
	void __keyPressed(int keyCode);

	void __keyRepeated(int keyCode);

	void __keyReleased(int keyCode);
}
