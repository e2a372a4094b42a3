/*
 * Draws a path as three filled blue segments joining four points, shows it when points arrive and
 * hides it 0.2 seconds later. The renderer keeps the GameStage camera's combined matrix as it
 * stood at construction, so GameStage.instance must exist first.
 */
package app.game2;

import app.game.Board;
import app.game.GameStage;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Vector2;

public class PathHighlight
{
    public static PathHighlight instance = null;
    private ShapeRenderer renderer;
    private Vector2[] points;
    private boolean hidden;
    private float lineWidth = 10f;

    public void drawPath(Batch spriteBatch)
    {
        // Reads all four points, so setPoints must have filled every slot before the first visible
        // draw.
        if (!hidden)
        {
            renderer.begin(ShapeRenderer.ShapeType.Filled);
            renderer.rectLine(points[0], points[1], lineWidth);
            renderer.rectLine(points[1], points[2], lineWidth);
            renderer.rectLine(points[2], points[3], lineWidth);
            renderer.end();
        }
    }

    public void setPoints(Vector2[] points)
    {
        hidden = false;
        for (int i = 0; i < points.length; i++)
        {
            // Tile coordinates become pixels by scaling with tile size and adding fixed offsets;
            // for example, tile (2, 3) becomes (2*tileWidth+90, 3*tileHeight+45). At most four
            // points fit.
            this.points[i] = new Vector2(points[i].x*Board.tileWidth+90, points[i].y*Board.tileHeight+45);
        }
        Delay.runAfterDelay(createDoneCallback(), 0.2f);
    }

    private Delay.Callback createDoneCallback()
    {
        return new Delay.Callback() {
            @Override
            public void invoke() {
                hidden = true;
            }
        };
    }

    public PathHighlight()
    {
        instance = this;
        hidden = true;
        renderer = new ShapeRenderer();
        renderer.setProjectionMatrix(GameStage.instance.getCamera().combined);
        renderer.setColor(Color.BLUE);
        points = new Vector2[4];
    }
}
