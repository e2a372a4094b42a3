/*
 * Draws a horizontal fill bar by cropping a texture from the left to the current fraction and
 * stretching that crop over the same fraction of the bar's width.
 */
package app.ui;

import com.badlogic.gdx.graphics.Texture;

public class ProgressBar extends com.badlogic.gdx.scenes.scene2d.Actor {
	private Texture texture;
	private com.badlogic.gdx.graphics.g2d.TextureRegion region;
	/**
	 * Drawing uses this stored position rather than the actor's own x and y, so moving the actor
	 * does not move the bar.
	 */
	private com.badlogic.gdx.math.Vector2 position;
	private float width;
	private float height;

	private float progress;

	public ProgressBar(String imagePath, float x, float y, float width, float height) {
		texture = new Texture(com.badlogic.gdx.Gdx.files.internal(imagePath));

		// The region starts zero wide and progress starts at 0, so nothing is drawn until
		// setProgress is called.
		region = new com.badlogic.gdx.graphics.g2d.TextureRegion(texture, 0, 0, 0, texture.getHeight());
		position = new com.badlogic.gdx.math.Vector2(x, y);
		this.width = width;
		this.height = height;
	}

	@Override
	public void draw(com.badlogic.gdx.graphics.g2d.Batch batch, float parentAlpha) {
		batch.draw(region, position.x, position.y, width * progress, height);
	}

	public void setProgress(float p) {
		// Clamps to the range 0 to 1. For example, 0.5 on a bar 314 wide draws the left half of
		// the texture into 157 pixels.
		if(p > 1) p = 1;
		if(p < 0) p = 0;
		progress = p;
		// clip the texture region to the filled part
		float clipWidth = progress * texture.getWidth();
		region.setRegion(0, 0, (int) clipWidth, texture.getHeight());
	}

}
