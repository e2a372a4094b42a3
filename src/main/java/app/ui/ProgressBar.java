package app.ui;

import com.badlogic.gdx.graphics.m;

public class ProgressBar extends com.badlogic.gdx.e.a.b_2 {
	private m texture;
	private com.badlogic.gdx.graphics.g2d.h region;
	private com.badlogic.gdx.math.i position;
	private float width;
	private float height;

	private float progress;

	public ProgressBar(String imagePath, float x, float y, float width, float height) {
		texture = new m(com.badlogic.gdx.g.e.b(imagePath));

		region = new com.badlogic.gdx.graphics.g2d.h(texture, 0, 0, 0, texture.b());
		position = new com.badlogic.gdx.math.i(x, y);
		this.width = width;
		this.height = height;
	}

	@Override
	public void a(com.badlogic.gdx.graphics.g2d.a_2 batch, float parentAlpha) {
		batch.a(region, position.d, position.e, width * progress, height);
	}

	public void setProgress(float p) {
		if(p > 1) p = 1;
		if(p < 0) p = 0;
		progress = p;
		// clip the texture region to the filled part
		float clipWidth = progress * texture.a();
		region.a(0, 0, (int) clipWidth, texture.b());
	}

}
