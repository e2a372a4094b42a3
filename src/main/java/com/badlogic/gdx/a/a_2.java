package com.badlogic.gdx.a;

/** Describes an asset by file name and type.
 * 
 * @param <T> The type of the asset. */
public class a_2<T> {
	/** the filename of the asset **/
	public final String fileName;
	/** the type of the asset **/
	public final Class<T> type;
	public com.badlogic.gdx.files.FileHandle file;
	public final com.badlogic.gdx.assets.AssetLoaderParameters params;

	public a_2 (String assetName, Class<T> assetType, com.badlogic.gdx.assets.AssetLoaderParameters<T> loader) {
		// Backslashes become forward slashes, so "ui\\logo.png" and "ui/logo.png" give the same
		// fileName and name one asset.
		this.fileName = assetName.replaceAll("\\\\", "/");
		this.type = assetType;
		this.params = loader;
	}

	@Override
	public String toString () {
		return fileName + ", " + type.getName();
	}
}
