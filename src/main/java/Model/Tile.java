/*
 * Plain data pairing a tile's value with its grid position, stored as (first index, second index).
 */
package Model;

import com.badlogic.gdx.math.Vector2;

public class Tile
{
	public Vector2 position;
	public int value;
	
	public Tile() {}
	
	public Tile(int v, Vector2 pos)
	{
		value = v;
		position = pos;
	}
}
