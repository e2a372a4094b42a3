package com.badlogic.gdx.a;

/** Describes an asset by file name and type.
 * 
 * @param <T> The type of the asset. */
public class a_2<T> {
	/** the filename of the asset **/
	public final String a;
	/** the type of the asset **/
	public final Class<T> b;
	public com.badlogic.gdx.files.FileHandle d;
	public final com.badlogic.gdx.assets.AssetLoaderParameters c;

	public a_2 (String assetName, Class<T> assetType, com.badlogic.gdx.assets.AssetLoaderParameters<T> loader) {
		this.a = assetName.replaceAll("\\\\", "/");
		this.b = assetType;
		this.c = loader;
	}

	@Override
	public String toString () {
		return a + ", " + b.getName();
	}
}
