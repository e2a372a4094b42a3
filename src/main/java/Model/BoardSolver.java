/*
 * Finds connecting paths between equal-valued tiles on a shared grid and slides remaining tiles
 * together after removals. setTiles must be called first; it stores the array and its two
 * dimensions, which the other methods read. Here rows is the size of the first index and columns
 * of the second. checkValidPair tries a path with a run along each index, findMatch scans all
 * pairs through it, and the gap finders use -1 and the dimension size to mean past the border.
 */
package Model;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;

public class BoardSolver
{
	private static Tile[][] tiles;
	private static int rows, columns;
	
	/**
	 * Scans toward lower second indices and returns the index just past the nearest tile; with the
	 * tile at second index 5 and another at 2 it returns 3, and -1 if the way to the edge is
	 * clear.
	 */
	private static int findGapLeft(Tile source)
	{
		int x = (int) source.position.y,
		y = (int) source.position.x;

		int gapLeft = -1;

		for(int i = x-1; i >= 0; i--)
		{
			if(tiles[y][i] != null)
			{
				gapLeft = i + 1;
				break; // because we've found where we can stop
			}

		}

		return gapLeft;
	}
	
	/**
	 * Same scan toward higher first indices, returning rows when the way to the edge is clear.
	 */
	private static int findGapDown(Tile source)
	{
		int x = (int) source.position.y,
		y = (int) source.position.x;
		
		int gapDown = rows;
		for(int i = y+1; i < rows; i++)
		{
			if(tiles[i][x] != null)
			{
				gapDown = i - 1;
				break;
			}
		}
		return gapDown;
	}
	
	/**
	 * Returns columns when nothing blocks toward the high edge.
	 */
	private static int findGapRight(Tile source)
	{
		int x = (int) source.position.y,
		y = (int) source.position.x;
		
		int gapRight = columns;
		for(int i = x+1; i < columns; i++)
		{
			if(tiles[y][i] != null)
			{
				gapRight = i - 1;
				break;
			}
		}
		return gapRight;
	}
	
	/**
	 * Returns -1 when nothing blocks toward the low edge.
	 */
	private static int findGapUp(Tile source)
	{
		int x = (int) source.position.y,
		y = (int) source.position.x;

		int gapUp = -1;
		for(int i = y-1; i >= 0; i--)
		{
			if(tiles[i][x] != null)
			{
				gapUp = i  +1;
				break; // because we've found where we can stop
			}
		}
		return gapUp;
	}

	/**
	 * Slides tiles toward startRow at each second index in the range, keeping their order, so [A,
	 * -, B, -, C] becomes [A, B, C, -, -]. Each moved tile becomes a new Tile with its new
	 * position, so references to the old object keep the old position.
	 */
	public static void compactColumnsForward(int startRow, int lastRow, int startColumn, int lastColumn)
	{
		for(int x = startColumn; x < lastColumn; x++)
		{
			int i = startRow;

			while(i < lastRow && tiles[i][x] != null)
				i++;

			for(int j = i+1; j < lastRow; j++)
			{
				if(tiles[j][x] != null)
				{
					tiles[i][x] = new Tile(tiles[j][x].value, new Vector2(i, x));
					tiles[j][x] = null;

					// i stops at the next empty cell, at most at j which was just cleared; setting
					// j to i makes the next check start at i + 1.
					while(i < lastRow && tiles[i][x] != null)
						i++;

					j = i;
				}
			}

		}

	}

	/**
	 * Mirror of the forward version, sliding tiles toward lastRow - 1.
	 */
	public static void compactColumnsBackward(int startRow, int lastRow, int startColumn, int lastColumn)
	{
		for(int x = startColumn; x < lastColumn; x++)
		{
			int i = lastRow-1;

			while(i >= startRow && tiles[i][x] != null)
				i--;

			for(int j = i-1; j >= startRow; j--)
			{
				if(tiles[j][x] != null)
				{
					tiles[i][x] = new Tile(tiles[j][x].value, new Vector2(i, x));
					tiles[j][x] = null;

					while(i >= startRow && tiles[i][x] != null)
						i--;

					j = i;
				}
			}

		}
	}

	/**
	 * Slides tiles toward startColumn along the second index, for each first index in [startRow,
	 * lastRow).
	 */
	public static void compactRowsForward(int startRow, int lastRow, int startColumn, int lastColumn)
	{
		for(int y = startRow; y < lastRow; y++)
		{
			int j = startColumn;

			while(j < lastColumn && tiles[y][j] != null)
				j++;

			for(int i = j+1; i < lastColumn; i++)
			{
				if(tiles[y][i] != null)
				{
					tiles[y][j] = new Tile(tiles[y][i].value, new Vector2(y, j));
					tiles[y][i] = null;

					while(j < lastColumn && tiles[y][j] != null)
						j++;

					i = j;
				}
			}

		}
	}

	/**
	 * Mirror of the forward version, sliding toward lastColumn - 1.
	 */
	public static void compactRowsBackward(int startRow, int lastRow, int startColumn, int lastColumn)
	{
		for(int y = startRow; y < lastRow; y++)
		{
			int j = lastColumn-1;

			while(j >= startColumn && tiles[y][j] != null)
				j--;

			for(int i = j-1; i >= startColumn; i--)
			{
				if(tiles[y][i] != null)
				{
					tiles[y][j] = new Tile(tiles[y][i].value, new Vector2(y, j));
					tiles[y][i] = null;

					while(j >= startColumn && tiles[y][j] != null)
						j--;

					i = j;
				}
			}

		}
	}
	
	/**
	 * Stores the array itself, so both sides see every change; the array needs at least one row.
	 */
	public static void setTiles(Tile[][] t)
	{
		tiles = t;
		rows = tiles.length;
		columns = tiles[0].length;
	}
	
	/**
	 * Checks an inclusive range along the second index when replaceX is true, along the first
	 * otherwise; an empty range such as 4..3 for side-by-side tiles counts as empty.
	 */
	private static boolean isLineEmpty(int startIndex, int endIndex, int constant, boolean replaceX)
	{
		boolean fail = false;
		for(int i = startIndex; i <= endIndex; i++)
		{
			Tile s;
			if(replaceX)
				s = tiles[constant][i]; 
			else s = tiles[i][constant];
			
			if(s != null)
			{
				fail = true;
				break;
			}
		}
		return !fail;
	}
	
	/**
	 * Linear index i maps to cell (i % rows, i / rows); returns the positions of the first valid
	 * pair found, or null if none.
	 */
	public static Vector2[] findMatch()
	{
		int size = rows*columns;
		for(int i = 0; i < size - 1; i++)
		{
			for(int j = i+1; j < size; j++)
			{
				Tile first = tiles[i % rows][i/rows];
				Tile second = tiles[j % rows][j/rows];

				if(first != null && second != null)
				{
					Vector2[] points = checkValidPair(first, second);
					if(points != null)
						return new Vector2[] {first.position, second.position};
				}
			}
		}
		return null;
	}
	
	/**
	 * Returns start, two corners and end, preferring a horizontal path; null when either tile is
	 * null, the values differ or no path exists.
	 */
	public static Vector2[] checkValidPair(Tile t1, Tile t2)
	{
		Vector2[] points = null;
		if(t1 != null && t2 != null)
		{
			if(t1.value == t2.value)
			{
				Vector2[] horizontal = findHorizontalPath(t1, t2);
				Vector2[] vertical = findVerticalPath(t1, t2);

				if(horizontal != null)
					points = new Vector2[] {horizontal[0], horizontal[1], horizontal[2], horizontal[3]};

				if(vertical != null && horizontal == null)
					points = new Vector2[] {vertical[0], vertical[1], vertical[2], vertical[3]};

			}

		}
		else Gdx.app.log("Algorithm-> CheckValid", "BoardModel first and second is null");
		return points;
	}
	
	private static Vector2[] findHorizontalPath(Tile first, Tile second)
	{
		Tile t1 = first;
		Tile t2 = second;
		// After the swap t1's second index is at least t2's.
		if(!(t1.position.y > t2.position.y))
		{
			Tile temp = t1;
			t1 = t2;
			t2 = temp;
		}

		Vector2[] points = null;

		int t1Top = findGapUp(t1),
		t1Bot = findGapDown(t1),
		t2Top = findGapUp(t2),
		t2Bot = findGapDown(t2);

		// Rows both tiles can reach without crossing another tile; a run on any of them joins the
		// two spans.
		int overlapStart = Math.max(t1Top, t2Top);
		int overlapEnd =  Math.min(t1Bot, t2Bot);

		int minX = Math.min((int) t1.position.y, (int) t2.position.y);
		int maxX = Math.max((int) t1.position.y, (int) t2.position.y);

		// the path starts at the tile with the smaller second index
		for(int y = overlapStart; y <= overlapEnd; y++)
		{
			// -1 means the run goes past the low border, so it must not reach isLineEmpty.
			if(y !=  -1)
			{
				// rows is tested first so tiles is never indexed with it.
				if(y == rows || isLineEmpty(minX+1, maxX-1, y, true))
				{
					// Keeps the row whose corner lies nearest t2.
					if (points == null || t2.position.dst(new Vector2(y, minX)) < points[0].dst(points[1]))
					{
						points = new Vector2[] {t2.position, new Vector2(y, minX), new Vector2(y, maxX), t1.position};
					}
				}
			}
			else
			{
				points = new Vector2[] {t2.position, new Vector2(y, minX), new Vector2(y, maxX), t1.position};
			}
		}
		return points;
	}
	
	private static Vector2[] findVerticalPath(Tile first, Tile second)
	{
		Tile t1 = first;
		Tile t2 = second;
		// After the swap t1's first index is at least t2's.
		if(!(t1.position.x > t2.position.x))
		{
			Tile temp = t1;
			t1 = t2;
			t2 = temp;
		}

		Vector2[] points = null;

		int t1Left = findGapLeft(t1),
		t1Right = findGapRight(t1),
		t2Left = findGapLeft(t2),
		t2Right = findGapRight(t2);

		// Overlap of the two reachable spans along the second index.
		int overlapStart = Math.max(t1Left, t2Left);
		int overlapEnd = Math.min(t1Right, t2Right);

		int minY = Math.min((int) t1.position.x, (int) t2.position.x);
		int maxY = Math.max((int) t1.position.x, (int) t2.position.x);

		// the path starts at the tile with the smaller first index
		for(int x = overlapStart; x <= overlapEnd; x++)
		{
			// Border values are handled as in findHorizontalPath.
			if(x != -1)
			{
				if(x == columns || isLineEmpty(minY+1, maxY-1, x, false))
				{
					if(points == null || t2.position.dst(new Vector2(minY, x)) < points[0].dst(points[1]))
						points = new Vector2[] { t2.position, new Vector2(minY, x), new Vector2(maxY, x), t1.position };

				}
			}
			else
			{
				points = new Vector2[] { t2.position, new Vector2(minY, x), new Vector2(maxY, x), t1.position };
			}
		}
		return points;		
	}	
	
	
}
